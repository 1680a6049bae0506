/*
 * Keeps one static concurrent map from Message to a detail string for the package; getMsgDetail
 * returns that live map, so every caller shares its entries.
 */
package com.veldavio.base.common.handler;

import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Internal dedicated helper class Handler
 */
class GetDetailHandlerHelper {
    private static ConcurrentHashMap<Message,String> sMsgDetail = new ConcurrentHashMap<>();

    static ConcurrentHashMap<Message,String> getMsgDetail(){
        return sMsgDetail;
    }
}
