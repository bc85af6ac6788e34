// Stand-in for com.jwebmp.plugins.bootstrap.navbar.interfaces: marks a component that may be added to its parent kind.
package com.jwebmp.plugins.bootstrap.navbar.interfaces;

public interface BSNavBarChildren
{
}
