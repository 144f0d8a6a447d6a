/*
 * Holds a batch of events, each pairing an event name with string parameters.
 */
package com.jalladex.adshell.http;

import com.yunyuan.baselib.base.bean.BaseBean;

import java.util.List;
import java.util.Map;

public class SendDataEvent extends BaseBean {
    private List<SendDataSub> data;

    public SendDataEvent(List<SendDataSub> data) {
        this.data = data;
    }

    public List<SendDataSub> getData() {
        return data;
    }

    public void setData(List<SendDataSub> data) {
        this.data = data;
    }

    /**
     * One event entry; params stays whatever map the caller passed in, including null.
     */
    public static class SendDataSub extends BaseBean{
        private String event;

        private Map<String, String> params;

        public SendDataSub(String event, Map<String, String> params) {
            this.event = event;
            this.params = params;
        }

        public String getEvent() {
            return event;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }


}
