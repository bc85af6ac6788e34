// Stand-in for com.jwebmp.core.base.ajax: what the page does with a reaction.
package com.jwebmp.core.base.ajax;

public enum ReactionType
{
	RedirectUrl
}
