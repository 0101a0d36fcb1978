// Stand-in for the 4399 pay centre (billing is not rebuilt). It always answers unpaid: every
// recharge is reported to the listener as not delivered.
package cn.m4399.operate;

import android.app.Activity;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
    public interface SingleRechargeListener {
        void onRechargeFinished(boolean success, String msg);

        boolean notifyDeliverGoods(boolean deliver, RechargeOrder order);
    }

    private static final SingleOperateCenter instance = new SingleOperateCenter();
    private SingleRechargeListener listener;

    public static SingleOperateCenter getInstance() {
        return instance;
    }

    public void init(Activity activity, SingleRechargeListener listener) {
        this.listener = listener;
    }

    public void recharge(Activity activity, String money, String subject) {
        RechargeOrder order = new RechargeOrder(money, subject);
        listener.notifyDeliverGoods(false, order);
        listener.onRechargeFinished(false, "unpaid " + order);
    }
}
