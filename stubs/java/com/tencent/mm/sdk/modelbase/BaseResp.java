// Stand-in for the old WeChat SDK's BaseResp: WeChat's answer, handed to IWXAPIEventHandler.onResp.
// errCode 0 is success, -1 an error, -2 cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public int errCode;
    public String errStr;
    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
