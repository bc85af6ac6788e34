// Stand-in for com.jwebmp.plugins.bootstrap.containers: marks a component that may be added to its parent kind.
package com.jwebmp.plugins.bootstrap.containers;

public interface BSContainerChildren
{
}
