/*
 * Stand-in, not the real 4399 media SDK: only the members this library calls, see README.
 */
package cn.m4399.ad.advert.abs;

public abstract class AbsRewardedVideoAd {

    /**
     * What to load: a rewarded video of the unit id.
     */
    public static class Prototype {
        private String unitId;

        public Prototype withUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public String getUnitId() {
            return unitId;
        }
    }
}
