package com.evrerex.myhardwaremysoftware;

import android.os.Binder;

/**
 * Handed to clients that bind to Netspeed_service; it gives them the running service.
 */
class NetspeedBinder extends Binder {
	final Netspeed_service service;

	NetspeedBinder(Netspeed_service service) {
		this.service = service;
	}

	Netspeed_service getService() {
		return service;
	}
}
