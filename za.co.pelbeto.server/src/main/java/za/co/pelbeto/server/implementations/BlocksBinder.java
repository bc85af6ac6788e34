/*
 * Guice private module that routes every request for a block service to BlockService. It exposes
 * only the raw and wildcard IBlockService keys, so the parameterized key stays private to this
 * module.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.BlockService;
import za.co.pelbeto.server.services.IBlockService;

public class BlocksBinder
		extends PrivateModule
        implements IGuiceModule<BlocksBinder>
{
	@Override
	protected void configure()
	{
        Key<IBlockService<?>> blockService = Key.get(new TypeLiteral<>()
        {
        });
        Key<IBlockService<BlockService>> actualService = Key.get(new TypeLiteral<>()
        {
        });
        // Chain: IBlockService<?> leads to IBlockService<BlockService>, which leads to
        // BlockService.
        bind(blockService).to(actualService);
        bind(actualService).to(BlockService.class);
        bind(IBlockService.class).to(blockService);
        expose(blockService);
        expose(IBlockService.class);
    }
}
