/** Stand-in for the Getui push SDK (not served by any registry): no push network; deliverTransmit hands a local message to the registered service. */
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias != null && alias.equals(this.alias)) this.alias = null;
        return true;
    }

    public String getAlias() {
        return alias;
    }

    /** Delivers a transmit (pass-through) message to a new instance of the registered service, on the calling thread. */
    public boolean deliverTransmit(Context context, byte[] payload) {
        if (intentService == null) return false;
        try {
            GTIntentService service = intentService.newInstance();
            service.attach(context);
            service.onReceiveMessageData(context, new GTTransmitMessage(payload));
            return true;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
