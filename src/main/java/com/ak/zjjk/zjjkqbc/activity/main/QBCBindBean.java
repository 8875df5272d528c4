/*
 * Holds one ticket string, with a getter and setter.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCBindBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
