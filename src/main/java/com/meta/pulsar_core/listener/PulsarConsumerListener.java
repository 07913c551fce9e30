/*
 * Callback for a consumer that hands each fetched message over as a string and may throw
 * PulsarClientException.
 */
package com.meta.pulsar_core.listener;

import org.apache.pulsar.client.api.PulsarClientException;

public interface PulsarConsumerListener {
	void messageFetched(String message) throws PulsarClientException ;
}
