/*
 * Stand-in for the Baidu navigation SDK's BNTruckInfo: the truck profile used for routing.
 */
package com.baidu.navisdk.adapter.struct;

public class BNTruckInfo {

    public final int plateType;
    public final int axlesNumber;
    public final int truckType;
    public final int truckUsage;
    public final float loadWeight;
    public final float weight;
    public final float height;
    public final float length;
    public final float width;

    private BNTruckInfo(Builder b) {
        plateType = b.plateType;
        axlesNumber = b.axlesNumber;
        truckType = b.truckType;
        truckUsage = b.truckUsage;
        loadWeight = b.loadWeight;
        weight = b.weight;
        height = b.height;
        length = b.length;
        width = b.width;
    }

    public static class Builder {
        private int plateType;
        private int axlesNumber;
        private int truckType;
        private int truckUsage;
        private float loadWeight;
        private float weight;
        private float height;
        private float length;
        private float width;

        public Builder plateType(int plateType) {
            this.plateType = plateType;
            return this;
        }

        public Builder axlesNumber(int axlesNumber) {
            this.axlesNumber = axlesNumber;
            return this;
        }

        public Builder truckType(int truckType) {
            this.truckType = truckType;
            return this;
        }

        public Builder truckUsage(int truckUsage) {
            this.truckUsage = truckUsage;
            return this;
        }

        public Builder loadWeight(float loadWeight) {
            this.loadWeight = loadWeight;
            return this;
        }

        public Builder weight(float weight) {
            this.weight = weight;
            return this;
        }

        public Builder height(float height) {
            this.height = height;
            return this;
        }

        public Builder length(float length) {
            this.length = length;
            return this;
        }

        public Builder width(float width) {
            this.width = width;
            return this;
        }

        public BNTruckInfo build() {
            return new BNTruckInfo(this);
        }
    }
}
