package com.rallario.lazyshop.bean;

import java.util.ArrayList;

/**
 * Delivery tracking of an order, the answer of deliver/handle: the carrier, the waybill number and
 * the tracking steps.
 */
public class EmailBean {
    private String delivery_name;
    private String delivery_no;
    private ArrayList<Traces> traces;

    public String getDelivery_name() {
        return delivery_name;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public String getDelivery_no() {
        return delivery_no;
    }

    public void setDelivery_no(String delivery_no) {
        this.delivery_no = delivery_no;
    }

    public ArrayList<Traces> getTraces() {
        return traces;
    }

    public void setTraces(ArrayList<Traces> traces) {
        this.traces = traces;
    }

    /**
     * One tracking step: when it happened and where.
     */
    public static class Traces {
        private String accept_time;
        private String accept_station;

        public String getAccept_time() {
            return accept_time;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }

        public String getAccept_station() {
            return accept_station;
        }

        public void setAccept_station(String accept_station) {
            this.accept_station = accept_station;
        }
    }
}
