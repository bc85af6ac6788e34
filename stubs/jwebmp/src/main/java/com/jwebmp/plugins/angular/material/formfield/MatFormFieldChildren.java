// Stand-in for com.jwebmp.plugins.angular.material.formfield: marks a component that may be added to its parent kind.
package com.jwebmp.plugins.angular.material.formfield;

public interface MatFormFieldChildren
{
}
