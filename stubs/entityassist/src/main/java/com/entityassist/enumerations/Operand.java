// Stand-in for com.entityassist.enumerations: comparison operands for query builders.
package com.entityassist.enumerations;

public enum Operand
{
	Equals
}
