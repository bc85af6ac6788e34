// Stand-in for com.jwebmp.core.base.interfaces: a CSS class given as a constant; its toString() is the class name.
package com.jwebmp.core.base.interfaces;

public interface ICssClassName
{
}
