// Stand-in for com.dradetor.guicedinjection: a key and value.
package com.dradetor.guicedinjection.pairing;

import lombok.Getter;

@Getter
public class Pair<K, V>
{
	private K key;
	private V value;

	public static <K, V> Pair<K, V> of(K key, V value)
	{
		return new Pair<K, V>().setKey(key)
		                       .setValue(value);
	}

	public Pair<K, V> setKey(K key)
	{
		this.key = key;
		return this;
	}

	public Pair<K, V> setValue(V value)
	{
		this.value = value;
		return this;
	}
}
