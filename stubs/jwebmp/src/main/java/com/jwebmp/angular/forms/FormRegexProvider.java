// Stand-in for com.jwebmp.angular.forms: the client-side source of the named form patterns;
// forms name it as a reference.
package com.jwebmp.angular.forms;

public class FormRegexProvider
{
}
