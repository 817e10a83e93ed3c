package tj.somon.somontj.ui.advertdetailredesign
