/*
 * Callback that receives each Pulsar Message a reader reads.
 */
package com.meta.pulsar_core.listener;

import org.apache.pulsar.client.api.Message;

public interface PulsarReaderListener {
	void onRead(Message msg);
}
