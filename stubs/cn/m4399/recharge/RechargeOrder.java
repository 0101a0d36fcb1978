// Stand-in for the 4399 pay centre's order (billing is not rebuilt): its money and subject.
package cn.m4399.recharge;

public class RechargeOrder {
    private final String money;
    private final String subject;

    public RechargeOrder(String money, String subject) {
        this.money = money;
        this.subject = subject;
    }

    @Override
    public String toString() {
        return "money=" + money + ", subject=" + subject;
    }
}
