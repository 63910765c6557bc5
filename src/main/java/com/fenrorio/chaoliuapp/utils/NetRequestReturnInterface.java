package com.fenrorio.chaoliuapp.utils;

/**
 * Listener for batched requests: pos is the index of the request in the batch.
 */
public interface NetRequestReturnInterface {
	void onResultSuccess(String result, int pos);

	void onResultFail(String msg, int pos);

	void onNetResultCancelled();
}
