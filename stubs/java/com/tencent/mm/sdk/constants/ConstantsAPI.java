// Stand-in for the old WeChat SDK's ConstantsAPI: the type of a pay request and its answer.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
