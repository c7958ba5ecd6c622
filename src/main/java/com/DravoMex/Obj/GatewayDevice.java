/*
 * An immutable record of one gateway: the constructor sets its mac, product model, product type
 * and connection state, and all four fields are final.
 */
package com.DravoMex.Obj;

/**
 * A gateway from the cloud's gateway list.
 */
public class GatewayDevice {
    private final String mac;
    private final String productModel;
    private final String productType;
    private final int connState;

    public GatewayDevice(String mac, String productModel, String productType, int connState) {
        this.mac = mac;
        this.productModel = productModel;
        this.productType = productType;
        this.connState = connState;
    }
}
