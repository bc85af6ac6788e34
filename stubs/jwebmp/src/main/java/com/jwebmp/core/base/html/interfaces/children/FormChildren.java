// Stand-in for com.jwebmp.core.base.html.interfaces.children: marks a component that may be added to its parent kind.
package com.jwebmp.core.base.html.interfaces.children;

public interface FormChildren
{
}
