// Stand-in for com.jwebmp.plugins.angular.material.forms: marks a component that may be added to its parent kind.
package com.jwebmp.plugins.angular.material.forms;

public interface MatInputType
{
}
