// Stand-in for com.jwebmp.plugins.waveseffect: a waves-effect CSS class.
package com.jwebmp.plugins.waveseffect;

import com.jwebmp.core.base.interfaces.ICssClassName;

/**
 * Two classes only; library has more.
 */
public enum WavesEffects implements ICssClassName
{
	Waves_Effect("waves-effect"),
	Waves_Light("waves-light");

	private final String text;

	WavesEffects(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
