// Stand-in for the ByteDance SDK's pool thread (com.bytedance.sdk.component.tf). Not the real library.
package com.bytedance.sdk.component.tf.u;

public class w_2 extends Thread {

    public w_2(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }
}
