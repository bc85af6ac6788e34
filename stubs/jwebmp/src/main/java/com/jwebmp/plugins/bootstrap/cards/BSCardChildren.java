// Stand-in for com.jwebmp.plugins.bootstrap.cards: marks a component that may be added to its parent kind.
package com.jwebmp.plugins.bootstrap.cards;

public interface BSCardChildren
{
}
