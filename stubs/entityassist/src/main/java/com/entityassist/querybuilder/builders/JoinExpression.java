// Stand-in for com.entityassist.querybuilder.builders: holds the criteria join a query builder made.
package com.entityassist.querybuilder.builders;

import jakarta.persistence.criteria.Join;

public class JoinExpression
{
	private Join<?, ?> join;

	public Join<?, ?> getJoin()
	{
		return join;
	}

	public JoinExpression setJoin(Join<?, ?> join)
	{
		this.join = join;
		return this;
	}
}
