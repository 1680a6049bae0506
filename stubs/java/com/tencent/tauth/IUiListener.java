// Stand-in for the QQ SDK (com.tencent.tauth): answer of a sign-in or user-info request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
