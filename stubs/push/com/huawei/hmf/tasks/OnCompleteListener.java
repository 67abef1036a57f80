// Stand-in for Huawei's OnCompleteListener (com.huawei.hmf.tasks, not served here).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
