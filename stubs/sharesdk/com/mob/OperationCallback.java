// Stand-in for MobSDK's OperationCallback (com.mob, not served here).
package com.mob;

public abstract class OperationCallback<T> {

    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
