/*
 * Maps packing materials to and from rules records in a warehouse store, where each record sits as
 * a child of a pack instruction's rules. Reads find those child records and pass each one to
 * toPackingMaterial, which pivots its classification values into fields and then resolves the
 * parent pack instruction and the linked material product. Writes get a rules record first, either
 * new or reused, and then write classifications and links in callbacks on that future, each run as
 * a transactional blocking task on Vert.x. Create and update return the caller's object at once,
 * before those writes have finished. The injected Vertx instance is the only field.
 */
package za.co.pelbeto.server;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IRulesService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.Vertx;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialCategory;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackingMaterial;
import za.co.pelbeto.server.dbfields.MaterialClassifications;
import za.co.pelbeto.server.dbfields.PackRulesTypes;
import za.co.pelbeto.server.dbfields.PackingInstructionsClassifications;
import za.co.pelbeto.server.services.IMaterialsService;
import za.co.pelbeto.server.services.IPackInstructionService;
import za.co.pelbeto.server.services.IPackingMaterialService;

@Log
public class PackingMaterialService implements IPackingMaterialService<PackingMaterialService>

{
    /**
     * Injected by Guice; it runs the database writes through executeBlocking, so they happen on a
     * worker thread rather than on whichever thread completes the rules future.
     */
    @Inject
    private Vertx vertx;

    /**
     * Finds every child under the pack instruction's rules that has the packing-materials
     * classification, with a null value meaning any value, and converts each in turn. An
     * instruction with no such children gives an empty list.
     */
    @Override
    public List<PackingMaterial> getAllPackingMaterials(Farm farm,
                                                        PackInstruction packInstruction,
                                                        ISystems<?, ?> system,
                                                        UUID... identityToken)
    {
        List<PackingMaterial> set = new ArrayList<>();

        IRules<?, ?> packInstructionRules = packInstruction.getDb();
        List<? extends IRelationshipValue<? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, ? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, ?>> children = packInstructionRules.findChildren(PackingInstructionsClassifications.PackingMaterialsClassification, null, system, identityToken);
        for (int i = 0; i < children.size(); i++)
        {
            //The child relationship
            IRelationshipValue<?, IRules<?, ?>, ?> child = (IRelationshipValue<?, IRules<?, ?>, ?>) (IRelationshipValue) children.get(i);
            // The loop index i and the child's value are passed on as order and name, but the
            // delegate ignores both. It reads the order from the stored classification instead.
            PackingMaterial pm = new PackingMaterial().setRules(child.getSecondary());
            set.add(toPackingMaterial(farm.getName(), farm, packInstruction.getName(), packInstruction, child.getValue(), i, null,
                    pm, system, identityToken));
        }

        return set;
    }

    /**
     * The method returns before the rules record and its links exist, so a caller that reads the
     * record back at once can still find it empty.
     */
    @Override
    public PackingMaterial createPackingMaterial(String farmName, Farm farm,
                                                 String packInstructionName, PackInstruction packInstruction,
                                                 String materialName, int materialOrder, Material material,
                                                 PackingMaterial packingMaterial,
                                                 ISystems<?, ?> system, UUID... identityToken)
    {
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);

        // The packing material takes this fresh ID only when it has no ID yet, and the rules
        // record is keyed by the packing material's ID.
        UUID randomID = UUID.randomUUID();

        // An ID the caller has already set is kept, and randomID is then dropped.
        if (packingMaterial.getId() == null)
        {
            packingMaterial.setId(randomID);
        }

        // The record is keyed by the packing material's ID string. toPackingMaterial later turns
        // the rules ID back into a UUID, so this key must stay a UUID string.
        CompletableFuture<IRules<?, ?>> cf = rulesService.createRules(PackingInstructionsClassifications.PackingMaterialsClassification.toString(),
                packingMaterial.getId().toString(), packingMaterial.getName(), packingMaterial.getDescription(), system, identityToken);

        // Both callbacks are separate dependents of cf, so nothing in this method orders them
        // against each other.
        cf.thenAccept(response -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IRules packingMaterialsRules = response;

                // Each value is stored as text through + "" and parsed back in toPackingMaterial.
                // For example, an order of 3 is stored as "3" and read with Integer.parseInt, and
                // a tare weight of 0.5 is stored as "0.5" and read with Double.parseDouble.
                packingMaterialsRules.addOrReuseClassification(PackingInstructionsClassifications.PackingMaterialsOrder, packingMaterial.getMaterialOrder() + "", system, identityToken);
                packingMaterialsRules.addOrReuseClassification(PackingInstructionsClassifications.PackingMaterialNumberOfUnitsPerXWeighing, packingMaterial.getMaterialNumberOfUnitsPerXWeighing() + "", system, identityToken);
                packingMaterialsRules.addOrReuseClassification(PackingInstructionsClassifications.PackingMaterialXNumberOfUnitsPerWeighing, packingMaterial.getMaterialXNumberOfUnitsPerWeighing() + "", system, identityToken);
                packingMaterialsRules.addOrReuseClassification(PackingInstructionsClassifications.PackingMaterialIncludePerWeighCalculation, packingMaterial.isMaterialIncludePerWeighCalculation() + "", system, identityToken);
                packingMaterialsRules.addOrReuseClassification(PackingInstructionsClassifications.PackingMaterialTareWeight, packingMaterial.getMaterialTareWeight() + "", system, identityToken);
                return null;
            }, true));
        });

        cf.thenAccept(response -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IRules packingMaterialsRules = response;

                // The child link's value is the packing material's name, and findPackingMaterial
                // searches by that same name. Renaming one side without the other stops lookups
                // from matching.
                packInstruction.getDb().addChild((IWarehouseTable) packingMaterialsRules, PackingInstructionsClassifications.PackingMaterialsClassification.toString(), packingMaterial.getName() + "", system, identityToken);

                // The material and its product must not be null. Otherwise the failure happens
                // inside the blocking task, after this method has already returned.
                IProduct<?, ?> materialProduct = packingMaterial.getMaterial().getDb();

                // The material order is used as the value of the product link.
                packingMaterialsRules.addOrReuseProduct(MaterialClassifications.Material.toString(), materialProduct, packingMaterial.getMaterialOrder() + "", system, identityToken);


                return null;
            }, true));
        });

        return packingMaterial;
    }

    /**
     * Same flow as create, except that it uses the update variants of the classification and
     * product calls.
     */
    @Override
    public PackingMaterial updatePackingMaterial(String farmName, Farm farm, String packInstructionName, PackInstruction packInstruction, String materialName, int materialOrder, Material material, PackingMaterial packingMaterial, ISystems<?, ?> system, UUID... identityToken)
    {
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        // Updating reuses the packing material's stored rules; only when it has none does it go
        // through createRules, under the PackRulesTypes type and with no explicit key.
        IRules<?, ?> existing = packingMaterial.getRules();
        // Wrapping an existing record in completedFuture lets both branches go through the same
        // callbacks. A new record is created under the PackRulesTypes type rather than under the
        // classification that create uses.
        CompletableFuture<IRules<?, ?>> ts = existing != null ? CompletableFuture.completedFuture(existing) : rulesService.createRules(PackRulesTypes.PackingMaterial.toString(), packingMaterial.getName(), packingMaterial.getDescription(), system, identityToken);
        ts.thenAccept(response -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IRules rulesIP = response;

                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackingMaterialsOrder, packingMaterial.getMaterialOrder() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackingMaterialNumberOfUnitsPerXWeighing, packingMaterial.getMaterialNumberOfUnitsPerXWeighing() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackingMaterialXNumberOfUnitsPerWeighing, packingMaterial.getMaterialXNumberOfUnitsPerWeighing() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackingMaterialIncludePerWeighCalculation, packingMaterial.isMaterialIncludePerWeighCalculation() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackingMaterialTareWeight, packingMaterial.getMaterialTareWeight() + "", system, identityToken);
                return null;
            }, true));
        });

        ts.thenAccept(response -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IRules rulesIP = response;
                // Only a newly created record is linked under the pack instruction. An existing
                // record is not linked again.
                if (existing == null)
                {
                    packInstruction.getDb().addChild((IWarehouseTable) rulesIP, PackingInstructionsClassifications.PackingMaterialsClassification.toString(), packingMaterial.getName() + "", system, identityToken);
                }

                IProduct<?, ?> materialProduct = packingMaterial.getMaterial().getDb();

                // The material order is passed as both of the value arguments.
                rulesIP.addOrUpdateProduct(MaterialClassifications.Material.toString(), materialProduct, packingMaterial.getMaterialOrder() + "", packingMaterial.getMaterialOrder() + "", system, identityToken);
                return null;
            }, true), true);
        });

        return packingMaterial;
    }

    /**
     * Searches the pack instruction's children by materialName and returns null when none match.
     * If several share the name, only the first one in findChildren's order is used.
     */
    @Override
    public PackingMaterial findPackingMaterial(String farmName, Farm farm, String packInstructionName, PackInstruction packInstruction, String materialName, Material material, int materialOrder, ISystems<?, ?> system, UUID... identityToken)
    {
        IClassificationService classificationService = IGuiceContext.get(IClassificationService.class);

        // Only the rules are set on this object before conversion; the other fields come from the
        // stored classifications.
        PackingMaterial packingMaterial = new PackingMaterial();
        List<? extends IRelationshipValue<? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, ? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, ?>> children = packInstruction.getDb().findChildren(PackingInstructionsClassifications.PackingMaterialsClassification, materialName, system, identityToken);
        Optional<? extends IRelationshipValue<? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, ? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, ?>> first = children.stream().findFirst();
        if (first.isPresent())
        {
            packingMaterial.setRules(first.get().getSecondary());
            return toPackingMaterial(farmName, farm, packInstructionName, packInstruction, materialName, materialOrder, material, packingMaterial, system, identityToken);
        }
        return null;
    }

    /**
     * Only farm, pack instruction and the attached rules are passed on; the names, order and
     * material arguments are not used.
     */
    @Override
    public PackingMaterial toPackingMaterial(String farmName, Farm farm,
                                             String packInstructionName, PackInstruction packInstruction,
                                             String materialName, int materialOrder, Material material,
                                             PackingMaterial packingMaterialWithRules,
                                             ISystems<?, ?> system, UUID... identityToken)
    {
        return toPackingMaterial(farm, packInstruction, packingMaterialWithRules.getRules(), system, identityToken);
    }

    /**
     * The pack instruction may be null, or may have no ID. In either case it is rebuilt from the
     * record's parent further down.
     */
    @Override
    public PackingMaterial toPackingMaterial(Farm farm, PackInstruction packInstruction, IRules<?, ?> rules, ISystems<?, ?> system, UUID... identityToken)
    {
        // A pivot query keyed by the rules ID, with the order classification as the base column
        // followed by the four named classifications in array order.
        List<Object[]> values = rules.builder().getClassificationsValuePivot(PackingInstructionsClassifications.PackingMaterialsOrder.toString(),
                rules.getId().toString(),
                system,
                identityToken,
                new String[]
                        {
                                PackingInstructionsClassifications.PackingMaterialNumberOfUnitsPerXWeighing.toString(),
                                PackingInstructionsClassifications.PackingMaterialXNumberOfUnitsPerWeighing.toString(),
                                PackingInstructionsClassifications.PackingMaterialIncludePerWeighCalculation.toString(),
                                PackingInstructionsClassifications.PackingMaterialTareWeight.toString()
                        });
        // Throws NoSuchElementException if no row comes back. That can happen for a record whose
        // classifications were never written, for example when create's async writes have not yet
        // run.
        Object[] row = values.stream().findFirst().orElseThrow();

        PackingMaterial materials = new PackingMaterial();
        materials.setId(UUID.fromString(rules.getId()));
        materials.setRules(rules);

        // row[0] is not read. Integer.parseInt and Double.parseDouble throw NumberFormatException
        // on malformed text, while Boolean.parseBoolean returns false for anything other than
        // "true" in any case.
        materials.setMaterialOrder(Integer.parseInt(row[1].toString()));
        materials.setMaterialNumberOfUnitsPerXWeighing(Integer.parseInt(row[2].toString()));
        materials.setMaterialXNumberOfUnitsPerWeighing(Integer.parseInt(row[3].toString()));
        materials.setMaterialIncludePerWeighCalculation(Boolean.parseBoolean(row[4].toString()));
        materials.setMaterialTareWeight(Double.parseDouble(row[5].toString()));

        // A pack instruction created here stays local, so the caller's null argument is not filled
        // in.
        if (packInstruction == null)
        {
            packInstruction = new PackInstruction();
        }
        if (packInstruction.getId() == null)
        {
            // The parent is found by the packing-materials classification and then filled through
            // the pack instruction service. farm.getName() requires farm to be non-null on this
            // path.
            IRules<?, ?> parent = materials.getRules().findParent(null, PackingInstructionsClassifications.PackingMaterialsClassification.toString(), system, identityToken);
            packInstruction.setDb((IRules) parent);
            IPackInstructionService packInstructionService = IGuiceContext.get(IPackInstructionService.class);
            packInstructionService.toPackInstruction(farm.getName(), farm, packInstruction.getName(), packInstruction, system, identityToken);
        }
        // Takes any product link with the material classification, whatever its value. orElseThrow
        // fails when the record has no linked material.
        IProduct<?, ?> product = (IProduct<?, ?>) materials.getRules()
                .findProduct(MaterialClassifications.Material.toString(), null, system, false, false, identityToken)
                .orElseThrow().getSecondary();

        IMaterialsService materialsService = IGuiceContext.get(IMaterialsService.class);

        // An empty MaterialCategory is passed, so any category detail comes only from what
        // toMaterial fills in from the product.
        materials.setMaterial(materialsService.toMaterial(farm, new MaterialCategory(), product, system, identityToken));
        return materials;
    }

    public PackingMaterial updateCache(String farmName, String packInstructionName, String materialName, int materialOrder, PackingMaterial packingMaterial, ISystems<?, ?> system, UUID... identityToken)
    {
        return packingMaterial;
    }
}
