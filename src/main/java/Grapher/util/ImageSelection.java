/*
 * Wraps one image as clipboard data in the AWT data transfer interface, offering it under the
 * image flavor only and refusing every other flavor.
 */
package Grapher.util;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Transferable holding an image, so that it can be put on the clipboard.
 */
public class ImageSelection implements Transferable {
	protected Image m_image;

	public ImageSelection(Image image) {
		m_image = image;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { DataFlavor.imageFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return DataFlavor.imageFlavor.equals(flavor);
	}

	/**
	 * Any flavor but the image flavor throws, so a paste that asks for text gets an exception
	 * rather than the image.
	 */
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor))
			throw new UnsupportedFlavorException(flavor);
		return m_image;
	}
}
