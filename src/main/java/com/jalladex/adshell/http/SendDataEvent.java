package com.jalladex.adshell.http;

import h.c0.a.c.a_2;

import java.util.List;
import java.util.Map;

public class SendDataEvent extends a_2 {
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

    public static class SendDataSub extends a_2{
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
