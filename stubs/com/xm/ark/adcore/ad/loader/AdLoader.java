/*
 * Stand-in for the ad SDK's ad loader (com.xm.ark): one loaded ad. It keeps the values it is
 * given and decides nothing that the cache pool decides.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

public class AdLoader {
    public String sceneAdId;
    public String adPosId;
    public String positionId;
    public int positionType;
    public String sessionId;
    public double ecpm;
    public int priorityS;
    public long weightL;
    /** Minutes the ad may stay cached. */
    public int cacheExpireTime;
    public long cacheTime;
    public int cacheQuoteCount;
    public int impressionOrder;
    public boolean hasTransferShow;
    public boolean supportCache = true;
    public boolean cache;
    public boolean biddingMode;
    public boolean multilevelMode;
    public boolean adCodeSharePoolCache;
    public boolean highEcpmPoolCache;
    public boolean bottomAdPoolCache;
    public boolean vadPosIdRequest;
    /** The loader that won against this one in bidding, once it lost. */
    public AdLoader biddingLossWinner;
    public AdSource source = new AdSource("");
    public StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    public AdWorker targetWorker;
    public AdWorker showCacheAdWorker;
    public AdLoader succeedLoader;

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getEcpmByProperty() {
        return ecpm;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public long getWeightL() {
        return weightL;
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public void setImpressionOrder(int order) {
        impressionOrder = order;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean isSupportCache() {
        return supportCache;
    }

    public boolean isCache() {
        return cache;
    }

    /** The loader as a cached ad. */
    public AdLoader toCache() {
        cache = true;
        return this;
    }

    public boolean isBiddingMode() {
        return biddingMode;
    }

    public boolean isMultilevelMode() {
        return multilevelMode;
    }

    public void biddingECPMLoss(AdLoader winner) {
        biddingLossWinner = winner;
    }

    public boolean isAdCodeSharePoolCache() {
        return adCodeSharePoolCache;
    }

    public boolean isHighEcpmPoolCache() {
        return highEcpmPoolCache;
    }

    public void setHighEcpmPoolCache() {
        highEcpmPoolCache = true;
    }

    public boolean isBottomAdPoolCache() {
        return bottomAdPoolCache;
    }

    public void setBottomAdPoolCache() {
        bottomAdPoolCache = true;
    }

    public void setVADPosIdRequest() {
        vadPosIdRequest = true;
    }

    public AdSource getSource() {
        return source;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    public AdLoader getSucceedLoader() {
        return succeedLoader;
    }
}
