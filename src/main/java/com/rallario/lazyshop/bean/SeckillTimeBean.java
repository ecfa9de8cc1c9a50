/*
 * Holds a list of time slices and a current_at string, with each slice giving three time strings.
 * No times are compared here, so deciding which slice is current is left to callers.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

public class SeckillTimeBean {

    private ArrayList<SeckillItem> time_slice;
    private String current_at;

    public ArrayList<SeckillItem> getTime_slice() {
        return time_slice;
    }

    public void setTime_slice(ArrayList<SeckillItem> list) {
        this.time_slice = list;
    }

    public String getCurrent_at() {
        return current_at;
    }

    public void setCurrent_at(String current_at) {
        this.current_at = current_at;
    }

    /**
     * A non-static inner class, so each SeckillItem is created from a SeckillTimeBean instance and
     * keeps a reference to it.
     */
    public class SeckillItem {
        private String time;
        private String sell_start_at;
        private String sell_end_at;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSell_start_at() {
            return sell_start_at;
        }

        public void setSell_start_at(String sell_start_at) {
            this.sell_start_at = sell_start_at;
        }

        public String getSell_end_at() {
            return sell_end_at;
        }

        public void setSell_end_at(String sell_end_at) {
            this.sell_end_at = sell_end_at;
        }
    }
}
