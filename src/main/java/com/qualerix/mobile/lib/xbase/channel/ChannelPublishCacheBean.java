/*
 * Pairs a pending ChannelPublishBean with the callback that should hear its result. PublishTask
 * queues these pairs while the channel is down, and ChannelCenter.startToPublishCache later
 * resubmits both parts together. Instances are built through the nested builder and expose only
 * getters, so their fields are fixed after construction.
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;

class ChannelPublishCacheBean extends BaseBean {

    private ChannelPublishBean publishBean;

    /**
     * May be null. The publish paths check for null before calling it.
     */
    private IChannelPublishCallback callback;

    ChannelPublishCacheBean(ChannelPublishBean publishBean, IChannelPublishCallback callback) {
        this.publishBean = publishBean;
        this.callback = callback;
    }

    public static ChannelPublishCacheBeanBuilder builder() {
        return new ChannelPublishCacheBeanBuilder();
    }

    public IChannelPublishCallback getCallback() {
        return this.callback;
    }

    public ChannelPublishBean getPublishBean() {
        return this.publishBean;
    }

    /**
     * The chained setters fill the pending values, and build() passes them to the constructor. Any
     * field never set is null.
     */
    public static class ChannelPublishCacheBeanBuilder {
        private ChannelPublishBean publishBean;
        private IChannelPublishCallback callback;

        ChannelPublishCacheBeanBuilder() {
        }

        public ChannelPublishCacheBean build() {
            return new ChannelPublishCacheBean(publishBean, callback);
        }

        @Override
        public String toString() {
            return "ChannelPublishCacheBean.ChannelPublishCacheBeanBuilder(publishBean=" + this.publishBean + ", callback=" + this.callback + ")";
        }

        public ChannelPublishCacheBeanBuilder callback(IChannelPublishCallback callback) {
            this.callback = callback;
            return this;
        }

        public ChannelPublishCacheBeanBuilder publishBean(ChannelPublishBean publishBean) {
            this.publishBean = publishBean;
            return this;
        }
    }
}
