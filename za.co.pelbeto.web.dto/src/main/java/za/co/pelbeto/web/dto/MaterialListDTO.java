/*
 * Describes one material file entry with String identifiers and int checksums, file number, size
 * and required value, using setters that return this for chaining. It sorts by file number in two
 * ways: as a Comparable through compareTo, and as a Comparator through compare. compare ignores
 * the instance it is called on, so any instance can be passed to List.sort as the ordering.
 */
package za.co.pelbeto.web.dto;

import java.util.Comparator;

public class MaterialListDTO implements Comparator<MaterialListDTO>, Comparable<MaterialListDTO> {

	private String id;

	private String name;

	private String imageId;

	private String extension;

	private String materialCategoryId;

	/**
	 * The int fields default to 0 when unset, unlike the String fields, which default to null.
	 */
	private int originalFileChecksum;

	private int checksum;

	private int file;

	private int size;

	private int required;

	public String getName() {
		return name;
	}

	public MaterialListDTO setName(String name) {
		this.name = name;
		return this;
	}

	public String getImageId() {
		return imageId;
	}

	public MaterialListDTO setImageId(String imageId) {
		this.imageId = imageId;
		return this;
	}

	public int getOriginalFileChecksum() {
		return originalFileChecksum;
	}

	public MaterialListDTO setOriginalFileChecksum(int originalFileChecksum) {
		this.originalFileChecksum = originalFileChecksum;
		return this;
	}

	public int getChecksum() {
		return checksum;
	}

	public MaterialListDTO setChecksum(int checksum) {
		this.checksum = checksum;
		return this;
	}

	public int getFile() {
		return file;
	}

	public MaterialListDTO setFile(int file) {
		this.file = file;
		return this;
	}

	public int getSize() {
		return size;
	}

	public MaterialListDTO setSize(int size) {
		this.size = size;
		return this;
	}

	public int getRequired() {
		return required;
	}

	public MaterialListDTO setRequired(int required) {
		this.required = required;
		return this;
	}

	public String getMaterialCategoryId() {
		return materialCategoryId;
	}

	public MaterialListDTO setMaterialCategoryId(String materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
		return this;
	}

	public String getExtension() {
		return extension;
	}

	public MaterialListDTO setExtension(String extension) {
		this.extension = extension;
		return this;
	}

	public String getId() {
		return id;
	}

	public MaterialListDTO setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * Integer.compare avoids the overflow that subtraction would give, for example with file
	 * Integer.MIN_VALUE against 1. Entries with equal file numbers compare as 0, so a TreeSet of
	 * them keeps only the first one added.
	 */
	@Override
	public int compare(MaterialListDTO o1, MaterialListDTO o2) {
		// Sort by file number, lowest first
		return Integer.compare(o1.getFile(), o2.getFile());
	}

	@Override
	public int compareTo(MaterialListDTO o) {
		// Sort by file number, lowest first
		return Integer.compare(getFile(), o.getFile());
	}
}
