// Stand-in for com.jwebmp.core.base.interfaces: any component that can sit in the page tree.
package com.jwebmp.core.base.interfaces;

public interface IComponentHierarchyBase<C, J>
{
}
