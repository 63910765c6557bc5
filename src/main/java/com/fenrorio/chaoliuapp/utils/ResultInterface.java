/*
 * Callbacks for one request: response body, failure message, or cancellation.
 */
package com.fenrorio.chaoliuapp.utils;

public interface ResultInterface {
    void onResultSuccess(String state);

    void onResultFail(String s);

    void onResultCancelled();
}
