package com.dradetor.activitymaster.fsdm.db.entities.address.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.address.Address;
import java.util.UUID;

/**
 * Finds Address rows.
 */
public class AddressQueryBuilder
		extends QueryBuilderSCD<AddressQueryBuilder, Address, UUID, Object>
{}
