// Stand-in for com.jwebmp.core.base.ajax: one reaction of a response, e.g. a redirect to a url.
package com.jwebmp.core.base.ajax;

public record AjaxResponseReaction(String reactionMessage, ReactionType reactionType)
{
}
