/*
 * A single ticket, holding its id, its game's id and its image address.
 */
package com.renrevik.app.esports.bean;

/**
 * @describe 点券
 */
public class TicketInfo {

    public String id;
    public String gameId;
    public String imgUrl;
}
