package com.dradetor.activitymaster.fsdm.db.entities.address.builders;

import com.dradetor.activitymaster.fsdm.db.abstraction.builders.QueryBuilderSCD;
import com.dradetor.activitymaster.fsdm.db.entities.address.AddressXResourceItem;
import java.util.UUID;

/**
 * Finds AddressXResourceItem rows.
 */
public class AddressXResourceItemQueryBuilder
		extends QueryBuilderSCD<AddressXResourceItemQueryBuilder, AddressXResourceItem, UUID, Object>
{}
