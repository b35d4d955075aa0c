/*
 * A link entry: shared item metadata plus a free text field that holds one or more links. The text
 * length becomes the item size. toDescribe renders the item as a printable block.
 */
package de.mn77.ttlinks.data.container;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.util.U_String;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;

public class LinkItem extends ItemMetaData implements I_ItemData {
	public final String text;


	public LinkItem( final ItemID id, final String title, final String text, final I_DateTime created, final I_DateTime changed, final int hits, final boolean trash, final String[] tags ) {
		// The text length is read before the field is set, so a null text throws
		// NullPointerException here. An empty text gives size 0.
		super( id, title, tags, hits, created, changed, trash, text.length() );
		this.text = text;
	}

	@Override
	public String toDescribe() {
		// The output is framed by two rules of 70 dashes and lists ID, creation time, title, trash
		// flag and the full text. There is no newline after the closing rule.
		final StringBuilder sb = new StringBuilder();
		sb.append( U_String.sequence( '-', 70 ) );
		sb.append( '\n' );
		sb.append( "ID: " );
		sb.append( this.getID() );
		sb.append( '\n' );
		sb.append( "Created: " );
		sb.append( this.getCreated().toString() );
		sb.append( '\n' );
		sb.append( "Title: " );
		sb.append( this.getTitle() );
		sb.append( '\n' );
		sb.append( "Trash: " );
		sb.append( this.getTrash() );
		sb.append( '\n' );
		sb.append( "Content:" );
		sb.append( '\n' );
		sb.append( this.text );
		sb.append( '\n' );
		sb.append( U_String.sequence( '-', 70 ) );
		return sb.toString();
	}
}
