// Stand-in for com.jwebmp.plugins.angular.material.select: marks a component that may be added to its parent kind.
package com.jwebmp.plugins.angular.material.select;

public interface MatSelectChildren
{
}
