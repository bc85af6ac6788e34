// Stand-in for com.jwebmp.plugins.bootstrap.navs.interfaces: marks a component that may be added to its parent kind.
package com.jwebmp.plugins.bootstrap.navs.interfaces;

public interface BSNavsChildren
{
}
