/*
 * Stand-in for the ad SDK's coin operation result (com.xm.ark): it keeps the values it is given.
 */
package com.xm.ark.support.functions.coin.bean;

public class OperateCoinInfo {
    public double actualCoin;

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
