// Stand-in for com.jwebmp.angular.forms.enumerations: a form field check that a message belongs to.
package com.jwebmp.angular.forms.enumerations;

public enum InputErrorValidations
{
	max,
	maxLength,
	min,
	minLength,
	pattern,
	required
}
