/*
 * Installs the barcode data model for the grader system by registering resource item types for
 * barcodes, printers, templates, batches and batch state, then building a tree of classifications
 * in which the third argument of each create call is the classification it sits under. The tree
 * starts at Barcodes, placed under the pack instruction classification, and splits into printer,
 * template, batch and barcode branches, with each branch's attributes below it and Top and Left
 * positions below each template show flag. Within update, parents are always created before their
 * children, so moved calls must keep that order.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;

import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.server.dbfields.BarcodeClassifications;
import za.co.pelbeto.server.dbfields.PackingInstructionsClassifications;

/**
 * Sort order 726 places this step among the other SortedUpdate steps, and the annotation declares
 * a count of one task.
 */
@SortedUpdate(sortOrder = 726, taskCount = 1)
public class BarcodesModuleUpdateInstall implements ISystemUpdate
{
	/**
	 * Used for the resource item types; each of its calls also takes the grader system and its
	 * identity token.
	 */
	@Inject
	private IResourceItemService<?> resourceItemService;

	/**
	 * Used for every classification below; these calls take the system but no identity token.
	 */
	@Inject
	private IClassificationService<?> classificationService;

	@Override
	@Transactional
	public void update(IEnterprise<?, ?> enterprise)
	{
		// System and token are both looked up by the same name, so everything created here belongs
		// to that one system.
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");

		logProgress("Barcodes System", "Creating Barcodes Information...");

		// Type names and descriptions are both the enum constant's name here, unlike
		// BarcodeBatchState below, which takes its description from classificationDescription().
		resourceItemService.createType(BarcodeClassifications.Barcode.toString(), BarcodeClassifications.Barcode.toString(), system, identityToken);
		resourceItemService.createType(BarcodeClassifications.BarcodesPrinter.toString(), BarcodeClassifications.BarcodesPrinter.toString(), system, identityToken);
		resourceItemService.createType(BarcodeClassifications.BarcodeTemplate.toString(), BarcodeClassifications.BarcodeTemplate.toString(), system, identityToken);

		resourceItemService.createType(BarcodeClassifications.BarcodeBatch.toString(), BarcodeClassifications.BarcodeBatch.toString(), system, identityToken);

		// Root of the barcode tree, attached under PackInstruction from
		// PackingInstructionsClassifications, which this update does not create itself.
		classificationService.create(BarcodeClassifications.Barcodes, system, PackingInstructionsClassifications.PackInstruction);
		classificationService.create(BarcodeClassifications.BarcodesPrinter, system, BarcodeClassifications.Barcodes);

		// Template branch: every attribute from here down to the show flags sits directly under
		// BarcodeTemplate.
		classificationService.create(BarcodeClassifications.BarcodeTemplate, system, BarcodeClassifications.Barcodes);
		classificationService.create(BarcodeClassifications.BarcodeTemplateName, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateCreatedDateTime, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateLastUpdatedDateTime, system, BarcodeClassifications.BarcodeTemplate);
		// Layout values such as columns, print and barcode area sizes and spacing each get their
		// own classification rather than one combined entry.
		classificationService.create(BarcodeClassifications.BarcodeTemplateNumberOfColumns, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplatePrintAreaWidth, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplatePrintAreaHeight, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateBarcodeAreaHeight, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateBarcodeAreaWidth, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateSpaceInBetween, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateSpaceBottom, system, BarcodeClassifications.BarcodeTemplate);
		// The four show flags must exist before the Top and Left entries further down, which use
		// them as parents.
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionName, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionWeight, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionStation, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumber, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateBarcodeAreaTop, system, BarcodeClassifications.BarcodeTemplate);
		classificationService.create(BarcodeClassifications.BarcodeTemplateBarcodeAreaLeft, system, BarcodeClassifications.BarcodeTemplate);

		// Each show flag gets its own Top and Left child, so a field's position is stored beneath
		// the flag that turns that field on.
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionNameTop, system, BarcodeClassifications.BarcodeTemplateShowPackInstructionName);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionNameLeft, system, BarcodeClassifications.BarcodeTemplateShowPackInstructionName);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionWeightTop, system, BarcodeClassifications.BarcodeTemplateShowPackInstructionWeight);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionWeightLeft, system, BarcodeClassifications.BarcodeTemplateShowPackInstructionWeight);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionStationTop, system, BarcodeClassifications.BarcodeTemplateShowPackInstructionStation);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionStationLeft, system, BarcodeClassifications.BarcodeTemplateShowPackInstructionStation);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumberTop, system, BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumber);
		classificationService.create(BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumberLeft, system, BarcodeClassifications.BarcodeTemplateShowPackInstructionBarcodeNumber);

		// Batch branch, created before its counts, session, colour, pack instruction and state
		// entries that use it as parent.
		classificationService.create(BarcodeClassifications.BarcodeBatch, system, BarcodeClassifications.Barcodes);
		classificationService.create(BarcodeClassifications.BarcodeBatchGeneratedDateTime, system, BarcodeClassifications.BarcodeBatch);
		classificationService.create(BarcodeClassifications.BarcodeBatchBarcodeCount, system, BarcodeClassifications.BarcodeBatch);
		classificationService.create(BarcodeClassifications.BarcodeBatchScannedCount, system, BarcodeClassifications.BarcodeBatch);

		classificationService.create(BarcodeClassifications.BarcodeBatchGeneratedCount, system, BarcodeClassifications.BarcodeBatch);
		classificationService.create(BarcodeClassifications.BarcodeBatchGeneratedSessionID, system, BarcodeClassifications.BarcodeBatch);
		classificationService.create(BarcodeClassifications.BarcodeBatchGeneratedColour, system, BarcodeClassifications.BarcodeBatch);
		classificationService.create(BarcodeClassifications.BarcodeBatchPackInstructionID, system, BarcodeClassifications.BarcodeBatch);

		// Batch state is both a classification here and, two lines down, a resource item type.
		classificationService.create(BarcodeClassifications.BarcodeBatchState, system, BarcodeClassifications.BarcodeBatch);
		classificationService.create(BarcodeClassifications.BarcodeBatchStateID, system, BarcodeClassifications.BarcodeBatch);
		resourceItemService.createType(BarcodeClassifications.BarcodeBatchState.toString(), BarcodeClassifications.BarcodeBatchState.classificationDescription(), system, identityToken);

		// Barcode branch; its scanned flag, batch number and generated template, batch, station,
		// pack instruction and session entries all follow under it.
		classificationService.create(BarcodeClassifications.Barcode, system, BarcodeClassifications.Barcodes);
		classificationService.create(BarcodeClassifications.BarcodeString, system, BarcodeClassifications.BarcodeBatch);
		classificationService.create(BarcodeClassifications.BarcodeIsScanned, system, BarcodeClassifications.Barcode);
		classificationService.create(BarcodeClassifications.BarcodeBatchNumber, system, BarcodeClassifications.Barcode);
		classificationService.create(BarcodeClassifications.BarcodeGeneratedTemplateID, system, BarcodeClassifications.Barcode);
		classificationService.create(BarcodeClassifications.BarcodeGeneratedDateTime, system, BarcodeClassifications.Barcode);
		classificationService.create(BarcodeClassifications.BarcodeGeneratedBatchID, system, BarcodeClassifications.Barcode);
		classificationService.create(BarcodeClassifications.BarcodeGeneratedStationID, system, BarcodeClassifications.Barcode);
		classificationService.create(BarcodeClassifications.BarcodeGeneratedStationPackInstructionID, system, BarcodeClassifications.Barcode);
		classificationService.create(BarcodeClassifications.BarcodeGeneratedStationScannedSessionID, system, BarcodeClassifications.Barcode);

		// Logged only after every call has returned; an exception in any call skips this message.
		logProgress("Barcodes System", "Finished Barcodes Information...");

	}
}
