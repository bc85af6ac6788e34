// Stand-in for com.jwebmp.plugins.angular.material.accordion.interfaces: marks a component that may be added to its parent kind.
package com.jwebmp.plugins.angular.material.accordion.interfaces;

public interface MatAccordionPanelChildren
{
}
